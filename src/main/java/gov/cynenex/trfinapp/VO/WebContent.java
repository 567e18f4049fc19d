package gov.cynenex.trfinapp.VO;

/**
 * A page to open in a web fragment: its title, url, the name of the screen that opened it and
 * whether the share buttons are shown. Passed between fragments as JSON.
 */
public class WebContent {
    public String title;
    public String url;
    public String from;
    public boolean showShare;

    public WebContent(String title, String url, String from, boolean showShare) {
        this.title = title;
        this.url = url;
        this.from = from;
        this.showShare = showShare;
    }
}
