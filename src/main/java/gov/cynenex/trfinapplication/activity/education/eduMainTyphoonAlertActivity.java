/*
 * Shows a typhoon map. The activity reads a JSON-encoded TyphoonBean from the launching intent and
 * waits for the Google map to load asynchronously. If data arrived, it asks
 * EduTyphoonAlertViewModel to load KML for the bean's message. The KML observer then unescapes the
 * text and finds the icon href and scale of the "fcst" and "current" styles. It strips
 * descriptions that repeat a placemark's name, swaps in the bean's icons, rescales and centres the
 * icons, and adds the result to the map as a KmlLayer.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.maps.android.data.kml.KmlContainer;
import com.google.maps.android.data.kml.KmlLayer;
import com.google.maps.android.data.kml.KmlPlacemark;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.weather.TyphoonBean;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.XMLTool;
import gov.cynenex.trfinapplication.viewModel.EduTyphoonAlertViewModel;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class eduMainTyphoonAlertActivity extends FragmentActivity implements OnMapReadyCallback {
    TextView barTitle;
    ProgressDialog loadingPage;

    /**
     * Assigned only in onMapReady, which is the only caller of requestKML, so the KML observer
     * always has a map to draw on.
     */
    private GoogleMap mMap;
    /**
     * Stays null when the intent has no extras; onMapReady then shows a toast instead of loading
     * anything.
     */
    private TyphoonBean typhoonData;
    /**
     * Holds the rewritten KML text that was last handed to the layer.
     */
    private String kmlStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_main_typhoon_alert);
        barTitle = findViewById(R.id.bar_title);

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        barTitle.setText("颱風");


        // The only check is whether any extras exist; the bean is parsed from the "data" string
        // extra.
        if (getIntent().getExtras() != null) {
            typhoonData = new Gson().fromJson(getIntent().getStringExtra("data"), TyphoonBean.class);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Loading does not start here; it starts in onMapReady, once getMapAsync hands over the
        // map.
        mapFragment.getMapAsync(this);
    }

    public void back() {
        finish();
    }

    /**
     * Sets up the map once available: disables gestures and controls, centers on Taiwan,
     * applies the map style and starts loading the typhoon KML.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        LatLng taiwanCenter = new LatLng(23.830017, 120.945027);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(taiwanCenter, 4f));

        try {
            // setMapStyle returns false when the style JSON cannot be parsed, while a missing raw
            // resource throws instead. Both cases are only logged, and the map keeps its default
            // look.
            boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.edu_rain_alert_style_json));

            if (!success) {
                LogUtil.e("", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            LogUtil.e("", "Can't find style. Error: ", e);
        }

        if (typhoonData != null) {
            requestKML();
        } else {
            Toast.makeText(this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestKML() {
        // The dialog is indeterminate and cancelable (the last argument). The error observer and
        // the data observer both dismiss it.
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        EduTyphoonAlertViewModel viewModel = ViewModelProviders.of(this).get(EduTyphoonAlertViewModel.class);
        // On error the message is logged and the dialog is closed; no layer is added.
        viewModel.initError().observe(this, errInfo -> {
            LogUtil.e(eduMainTyphoonAlertActivity.class, errInfo);
            loadingPage.dismiss();
        });
        viewModel.initKmlData().observe(this, kmlData -> {
            try {
                // The payload arrives with escaped angle brackets, which are turned back into
                // markup here. Both the DOM parse and the later plain-text replacements work on
                // this unescaped text.
                String tempKml = kmlData.replace("&lt;", "<").replace("&gt;", ">");
                byte[] bytes = tempKml.getBytes();
                String utf = new String(bytes, "UTF-8");

                Document document = XMLTool.XMLfromString(utf);
                // If no element with id "fcst" is found, this yields null. The resulting exception
                // is caught below, so the map gets no layer.
                Element fcstSty = document.getElementById("fcst");
                NodeList nodes = fcstSty.getElementsByTagName("IconStyle").item(0).getChildNodes();

                XMLTool.getElementValue(fcstSty.getElementsByTagName("IconStyle").item(0).getChildNodes().item(1));
                String position_icon = ""; //獲取icon
                String position_scale = "";

                // Walks the children of the first IconStyle in the forecast style, keeping the
                // text of the last scale and the last Icon/href. These strings are later used as
                // search keys in the raw KML text.
                for (int f = 0; f < nodes.getLength(); f++) {
                    if (nodes.item(f).getNodeName().equals("scale")) {
                        position_scale = XMLTool.getElementValue(nodes.item(f));
                    }
                    if (nodes.item(f).getNodeName().equals("Icon")) {
                        NodeList nds = nodes.item(f).getChildNodes();
                        for (int m = 0; m < nds.getLength(); m++) {
                            if (nds.item(m).getNodeName().equals("href")) {
                                position_icon = XMLTool.getElementValue(nds.item(m));
                            }
                        }
                    }
                }

                // Same walk for the "current" style, which gives the typhoon icon's href and
                // scale.
                Node typhoon = document.getElementById("current").getElementsByTagName("IconStyle").item(0);
                NodeList typhoon_nodes = typhoon.getChildNodes();

                String typhoon_icon = "";
                String typhoon_scale = "";
                for (int m = 0; m < typhoon_nodes.getLength(); m++) {
                    if (typhoon_nodes.item(m).getNodeName().equals("scale")) {
                        typhoon_scale = XMLTool.getElementValue(typhoon_nodes.item(m));
                    }

                    if (typhoon_nodes.item(m).getNodeName().equals("Icon")) {
                        NodeList tn = typhoon_nodes.item(m).getChildNodes();
                        for (int n = 0; n < tn.getLength(); n++) {
                            if (tn.item(n).getNodeName().equals("href")) {
                                typhoon_icon = XMLTool.getElementValue(tn.item(n));
                            }
                        }
                    }
                }

                // Drops any description that merely repeats its placemark's name. The name is only
                // known if its element comes before the description among the children; otherwise
                // name is still "". For example, <name>A</name><description>A</description> loses
                // "<description>A</description>" everywhere that exact text appears.
                NodeList city_pms = document.getElementsByTagName("Placemark");
                for (int x = 0; x < city_pms.getLength(); x++) {
                    String name = "";
                    for (int y = 0; y < city_pms.item(x).getChildNodes().getLength(); y++) {
                        if (city_pms.item(x).getChildNodes().item(y).getNodeName().equals("name")) {
                            name = XMLTool.getElementValue(city_pms.item(x).getChildNodes().item(y));
                        }

                        if (city_pms.item(x).getChildNodes().item(y).getNodeName().equals("description")) {
                            String desc = XMLTool.getElementValue(city_pms.item(x).getChildNodes().item(y));
                            if (name.equals(desc)) {
                                tempKml = tempKml.replace(String.format("<description>%s</description>", name), "");
                            }
                        }
                    }
                }

                // These are plain text replacements, so every occurrence of the old href anywhere
                // in the KML becomes the bean's icon, not just the one inside the style.
                if (!position_icon.isEmpty()) {
                    tempKml = tempKml.replace(position_icon, typhoonData.position_icon);
                }
                kmlStr = typhoon_icon.isEmpty() ? tempKml : tempKml.replace(typhoon_icon, typhoonData.typhoon_icon);

                // Scales are matched as exact "<scale>v</scale>" text. For example, a typhoon
                // scale of 1.2 turns every "<scale>1.2</scale>" into 2. If both styles share the
                // same scale, this step rewrites them all to 2, and the position step below then
                // finds nothing left to change.
                kmlStr = kmlStr.replace(String.format("<scale>%s</scale>", typhoon_scale), "<scale>2</scale>");
                // The pattern has no regex metacharacters, so every IconStyle simply gets a
                // hotSpot at fraction 0.5, 0.5. This centres each icon on its coordinate.
                kmlStr = kmlStr.replaceAll("<IconStyle>", "<IconStyle>\n<hotSpot x=\"0.5\" y=\"0.5\" xunits=\"fraction\" yunits=\"fraction\"/>");
                kmlStr = kmlStr.replace(String.format("<scale>%s</scale>", position_scale), "<scale>1.5</scale>");

                // The text is encoded explicitly as UTF-8 so KmlLayer reads the same characters
                // that were edited above.
                ByteArrayInputStream inputStream = new ByteArrayInputStream(kmlStr.getBytes(Charset.forName("UTF-8")));
                KmlLayer layer = new KmlLayer(mMap, inputStream, getApplicationContext());
                layer.addLayerToMap();

            } catch (Exception e) {
                // a KML that cannot be parsed leaves the map without the layer
                e.printStackTrace();
            }  finally {
                // Runs whether parsing and drawing succeeded or not, so the dialog never outlives
                // the data callback.
                loadingPage.dismiss();
            }
        });
        try {
            // The request is keyed by the bean's message field; results come back through the two
            // observers registered above.
            viewModel.loadKml(typhoonData.message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recurses depth-first into nested containers. Placemarks are visited only for containers that
     * have no child containers.
     */
    public void accessContainers(Iterable<KmlContainer> containers) {
        for (KmlContainer container : containers) {
            if (container == null) continue;
            if (container.hasContainers()) {
                accessContainers(container.getContainers());
            } else if (container.hasPlacemarks()) {
                accessPlacemarks(container.getPlacemarks());
            }
        }
    }

    /**
     * Skips null placemarks and only writes log lines; nothing on the map changes.
     */
    public void accessPlacemarks(Iterable<KmlPlacemark> placemarks) {
        for (KmlPlacemark placemark : placemarks) {
            if (placemark == null) continue;

            LogUtil.i("kml", "temp1");
            if (placemark.getInlineStyle() != null && placemark.getMarkerOptions() != null) {
                LogUtil.i("kml", "temp2");
            }
        }
    }

    /**
     * 取得颱風最後座標
     */
    private void getTyphoonPosMarker(Document document) {
        // Reads the text of the second child node of the last Placemark in the document.
        NodeList placemarks = document.getElementsByTagName("Placemark");

        MarkerOptions markerOptions = new MarkerOptions();
        String desc = XMLTool.getElementValue(placemarks.item(placemarks.getLength() - 1).getChildNodes().item(1));
        LogUtil.i("getPos", "temp1");
    }

    private MarkerOptions getMarkerOption(NodeList nodeList) {
        MarkerOptions markerOptions = new MarkerOptions();
        // Centres the marker on its position, matching the hotSpot inserted into the KML styles.
        markerOptions.anchor(0.5f, 0.5f);

        // Copies name into the title and description into the snippet; if a tag repeats, the last
        // occurrence wins.
        for (int j = 0; j < nodeList.getLength(); j++) {
            if (nodeList.item(j).getNodeName().equals("name")) {
                markerOptions.title(XMLTool.getElementValue(nodeList.item(j)));
            }
            if (nodeList.item(j).getNodeName().equals("description")) {
                markerOptions.snippet(XMLTool.getElementValue(nodeList.item(j)));
            }
            if (nodeList.item(j).getNodeName().equals("styleUrl")) {
                String styleUrl = XMLTool.getElementValue(nodeList.item(j));
                styleUrl.equals("#fcst");
            }
        }
        return markerOptions;
    }
}
