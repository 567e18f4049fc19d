package gov.cynenex.trfinapp.activity.service.customMainSetting;

import java.util.List;

/**
 * One item of the main page or shortcut settings (stored as JSON): its title, whether it is shown,
 * and its sub-functions.
 */
public class SettingObj {
    private String title;
    private boolean enable;
    private List<SubSettingBean> subSetting;

    public String getTitle() {
        return title;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<SubSettingBean> getSubSetting() {
        return subSetting;
    }

    /**
     * One sub-function of a setting item, by name, and whether it is shown.
     */
    public static class SubSettingBean {
        private String funName;
        private boolean enable;

        public String getFunName() {
            return funName;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
