/*
 * Immutable pair of a label and an icon resource id for one entry of the home list.
 */
package alnolin.biology.DataProvider;

public class HomeDataProvider {

    private String btnNameEng;
    private int homeIcon;

    public int getHomeIcon() {
        return homeIcon;
    }

    public String getBtnNameEng() {
        return btnNameEng;
    }

    public HomeDataProvider(String btnNameEng,int homeIcon){
        this.btnNameEng=btnNameEng;
        this.homeIcon=homeIcon;
    }
}
