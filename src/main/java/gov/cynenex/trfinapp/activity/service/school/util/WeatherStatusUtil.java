/*
 * Turns raw weather strings into view state: a UV index or an air-quality index picks one of
 * several level icons and optionally echoes the text, and a wind-direction label sets an arrow
 * image's rotation in degrees. The index methods parse before touching the views, so text is shown
 * only for values that parse; on a parse failure the lowest-level icon is shown instead.
 */
package gov.cynenex.trfinapp.activity.service.school.util;

import android.widget.ImageView;
import android.widget.TextView;

import gov.cynenex.trfinapp.R;

public class WeatherStatusUtil {

    public static void setUVI(ImageView fUV , TextView fUVTxt , String value){
        try {
            // Integer.valueOf throws on null, blank or padded input such as " 5", which lands in
            // the catch below with the text view left unchanged.
            int uv = Integer.valueOf(value);

            if( fUVTxt != null ){
                fUVTxt.setText(value);;
            }

            // The ranges don't overlap, so at most one icon is set: "7" runs only the 6–7 branch.
            // A negative value sets the text but leaves the previous icon.
            if (uv >= 0 && uv <= 2) {
                fUV.setImageResource(R.drawable.icon_uv_1);
            }
            if (uv >= 3 && uv <= 5) {
                fUV.setImageResource(R.drawable.icon_uv_2);
            }
            if (uv >= 6 && uv <= 7) {
                fUV.setImageResource(R.drawable.icon_uv_3);
            }
            if (uv >= 8 && uv <= 10) {
                fUV.setImageResource(R.drawable.icon_uv_4);
            }
            if (uv >= 11) {
                fUV.setImageResource(R.drawable.icon_uv_5);
            }

        }catch (Exception e){
            fUV.setImageResource(R.drawable.icon_uv_1);
        }
    }

    public static void setAQI(ImageView fQualityImg , TextView fQualityTxt , String value){

        try {
            int aqi = Integer.valueOf(value);

            if( fQualityTxt != null ){
                fQualityTxt.setText(value);;
            }

            // Same scheme on a 0–50, 51–100, 101–150, 151–200, 201–300, 301+ scale; "120" selects
            // icon_air_quality_3.
            if (aqi >= 0 && aqi <= 50) {
                fQualityImg.setImageResource(R.drawable.icon_air_quality_1);
            }
            if (aqi >= 51 && aqi <= 100) {
                fQualityImg.setImageResource(R.drawable.icon_air_quality_2);
            }
            if (aqi >= 101 && aqi <= 150) {
                fQualityImg.setImageResource(R.drawable.icon_air_quality_3);
            }
            if (aqi >= 151 && aqi <= 200) {
                fQualityImg.setImageResource(R.drawable.icon_air_quality_4);
            }
            if (aqi >= 201 && aqi <= 300) {
                fQualityImg.setImageResource(R.drawable.icon_air_quality_5);
            }
            if (aqi >= 301) {
                fQualityImg.setImageResource(R.drawable.icon_air_quality_6);
            }

        } catch (Exception e) {
            fQualityImg.setImageResource(R.drawable.icon_air_quality_1);
        }
    }

    public static void setWindRotation(ImageView fWindImg , String value){
        // Switching on a null String throws NullPointerException; any label not listed, empty ones
        // included, resets rotation to 0.
        switch (value) {
            case "偏南風":
                fWindImg.setRotation(180);
                break;
            case "偏東風":
                fWindImg.setRotation(90);
                break;
            case "偏西風":
                fWindImg.setRotation(270);
                break;
            case "東北風":
                fWindImg.setRotation(45);
                break;
            case "東南風":
                fWindImg.setRotation(135);
                break;
            case "西北風":
                fWindImg.setRotation(315);
                break;
            case "西南風":
                fWindImg.setRotation(225);
                break;
            default:
                fWindImg.setRotation(0);
                break;
        }
    }
}
