/*
 * Exposes the education AQI, AQFN and UV data held by an EduAqiRepo built with the application.
 * Each init method caches the repo's LiveData on its first call and hands it out as read-only
 * LiveData, so the screen observes the same objects the repo's loads post into. The load methods
 * only forward the school id.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import gov.cynenex.trfinapplication.VO.education.EduAqfnVO;
import gov.cynenex.trfinapplication.VO.education.EduAqiVO;
import gov.cynenex.trfinapplication.VO.education.EduUviForVO;
import gov.cynenex.trfinapplication.VO.education.EduUviObsVO;

import java.util.List;

public class EduAqiViewModel extends AndroidViewModel {
    private EduAqiRepo repo;
    private MutableLiveData<String> errors;
    private MutableLiveData<List<EduAqiVO>> aqis;
    private MutableLiveData<List<EduAqfnVO>> aqfns;
    private MutableLiveData<List<EduUviForVO>> uviForData;
    private MutableLiveData<List<EduUviObsVO>> uviObsData;

    public EduAqiViewModel(Application application) {
        super(application);
        // One repo per view model, so its LiveData lives as long as the view model across
        // configuration changes.
        repo = new EduAqiRepo(application);
    }

    public LiveData<String> initError() {
        if (errors == null) {
            errors = repo.initError();
        }
        return errors;
    }

    public LiveData<List<EduAqiVO>> initAqi() {
        if (aqis == null) {
            aqis = repo.initAqi();
        }
        return aqis;
    }

    public LiveData<List<EduAqfnVO>> initAqfn() {
        if (aqfns == null) {
            aqfns = repo.initAqfn();
        }
        return aqfns;
    }

    public LiveData<List<EduUviForVO>> initUviForData() {
        if (uviForData == null) {
            uviForData = repo.initUviForData();
        }
        return uviForData;
    }

    public LiveData<List<EduUviObsVO>> initUviObsData() {
        if (uviObsData == null) {
            uviObsData = repo.initUviObsData();
        }
        return uviObsData;
    }

    /**
     * Call initAqi and initError first; the repo posts the result into the LiveData those methods
     * create.
     */
    public void loadAqi(String id) throws Exception {
        repo.loadAqi(id);
    }

    public void loadAqfn(String id) throws Exception {
        repo.loadAqfn(id);
    }

    public void loadUviFor(String id) throws Exception {
        repo.loadUviFor(id);
    }

    public void loadUviObs(String id) throws Exception {
        repo.loadUviObs(id);
    }
}
