/*
 * Stand-in for the Google native-ads templates (part of an ad service, not rebuilt): only the
 * members that this app calls. See README.md, "Stand-ins".
 */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
