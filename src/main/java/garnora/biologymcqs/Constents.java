/*
 * Process-wide mutable static state shared between screens: the current test, book and chapter
 * selection, quiz settings, and the ad pacing and connectivity flags that MainActivity reads and
 * updates.
 */
package garnora.biologymcqs;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import garnora.biologymcqs.ModelClasses.SubCategoryModelClass;

import java.util.ArrayList;
import java.util.List;

public class Constents {

    public static String
            categoryTakeTest, subcategoryTakeTest,bookName,bookPath,bookId,bookAuther,bookChap,bookDec,bookType;

    public static int
            quizTotalQuestion;

    public static List<SubCategoryModelClass> subCategoryListForRcy = new ArrayList<>();



    //---------------For Ads----------------//
    public static int adsCount = 0, adsClick = 2;// For Ads = Start with 0 and increase when ads show
    public static boolean internetAvailable = false;


    public static boolean adsLoadingPermission = true;
    public static boolean splashScreen = true;


    public static String quizType = "taketest";


    /**
     * Null whenever no interstitial is ready to show; MainActivity clears it once an ad shows and
     * again when it closes.
     */
    public static InterstitialAd orignalInterstitialAd = null;
    public static String defaultTime = "20";
    public static String chapId = "";
    public static String chapName = "";
}
