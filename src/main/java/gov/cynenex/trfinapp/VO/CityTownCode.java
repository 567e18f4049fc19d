package gov.cynenex.trfinapp.VO;

/**
 * City and town codes of one town, as NewTownDao.getCity2ndTownCode reads them (cityId, townId).
 */
public class CityTownCode {
    public String cityId;
    public String townId;

    public CityTownCode(String cityId, String townId) {
        this.cityId = cityId;
        this.townId = townId;
    }
}
