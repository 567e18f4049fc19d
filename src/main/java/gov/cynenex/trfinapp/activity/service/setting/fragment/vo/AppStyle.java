/*
 * Pairs a style name with a selected flag; the three static strings are the style names this class
 * defines.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.vo;

public class AppStyle {

    public static String SkyBlue = "sky_blue";
    public static String FreshGreen = "fresh_green";
    public static String TextureGray = "texture_gray";

    public boolean isSelected;
    public String styleName;

    public AppStyle(String styleName, boolean isSelected) {
        this.styleName = styleName;
        this.isSelected = isSelected;
    }
}
