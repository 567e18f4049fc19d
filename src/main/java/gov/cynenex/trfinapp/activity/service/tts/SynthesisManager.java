/*
 * Wraps one shared Android TextToSpeech engine for the app. getInstance creates the engine on
 * first use from the application context. speak replaces the engine's queue and speakByQueue
 * appends to it. An inner progress listener tracks isSpeaking and passes completion and errors to
 * the registered listeners. shutDown releases the engine and clears the shared instance, so the
 * next getInstance builds a fresh one.
 */
package gov.cynenex.trfinapp.activity.service.tts;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.draranix.base.util.LogUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class SynthesisManager implements TextToSpeech.OnInitListener {

    private final static String TAG = "SynthesisManager";

    /**
     * Guarded by the class monitor, which both getInstance and shutDown lock.
     */
    private static SynthesisManager sInstance = null;

    private final TextToSpeech mTextToSpeech;
    /**
     * Because this is a set, adding the same listener twice registers it only once. All access
     * locks on the set itself.
     */
    private final HashSet<SynthesisListener> mSynthesisListeners =
            new HashSet<>();

    private boolean isSpeaking = false;

    private final static String UTTERANCE_ID = "utterance";

    public interface SynthesisListener {

        void onSynthesisDone();

        void onSynthesisError(int status);
    }

    /**
     * Uses the application context, so the engine does not keep the caller's context alive.
     */
    public static synchronized SynthesisManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SynthesisManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private SynthesisManager(Context context) {
        SynthesisProgressListener synthesisProgressListener =
                new SynthesisProgressListener();
        mTextToSpeech = new TextToSpeech(context, this);
        mTextToSpeech.setOnUtteranceProgressListener(synthesisProgressListener);
    }

    public void addSynthesisListener(SynthesisListener synthesisListener) {
        synchronized (mSynthesisListeners) {
            mSynthesisListeners.add(synthesisListener);
        }
    }

    public void removeSynthesisListener(SynthesisListener synthesisListener) {
        synchronized (mSynthesisListeners) {
            mSynthesisListeners.remove(synthesisListener);
        }
    }

    /**
     * Copies the listeners under the lock, so the callbacks run outside it. A callback can then
     * add or remove listeners without disturbing the iteration.
     */
    private SynthesisListener[] listenerSnapshot() {
        synchronized (mSynthesisListeners) {
            return mSynthesisListeners.toArray(new SynthesisListener[0]);
        }
    }

    /**
     * Returns the engine's result code for the locale, such as a missing-data or unsupported
     * value.
     */
    public int setLanguage(Locale locale) {
        return mTextToSpeech.setLanguage(locale);
    }

    public void setSynthesisPara(float pitch, float speechRate) {
        mTextToSpeech.setPitch(pitch);
        mTextToSpeech.setSpeechRate(speechRate);
    }

    public void speak(String sentence) {
        // API 21 and later take a Bundle plus an utterance id, while older versions take the
        // HashMap form. QUEUE_FLUSH drops whatever is playing or queued. Every utterance uses the
        // same id, so callbacks cannot tell utterances apart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle bundle = new Bundle();
            bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, UTTERANCE_ID);
            mTextToSpeech.speak(sentence,
                    TextToSpeech.QUEUE_FLUSH, bundle, UTTERANCE_ID);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, UTTERANCE_ID);
            mTextToSpeech.speak(sentence, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    public void speakByQueue(String sentence) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle bundle = new Bundle();
            bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, UTTERANCE_ID);
            // QUEUE_ADD appends the sentence after pending utterances instead of interrupting
            // them.
            mTextToSpeech.speak(sentence, TextToSpeech.QUEUE_ADD, bundle, UTTERANCE_ID);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, UTTERANCE_ID);
            mTextToSpeech.speak(sentence, TextToSpeech.QUEUE_ADD, map);
        }
    }

    public void stopSpeak() {
        // The progress listener clears this flag only in onDone, so it is reset here directly.
        isSpeaking = false;
        mTextToSpeech.stop();
    }

    public void shutDown() {
        synchronized (SynthesisManager.class) {
            // Clears the shared reference only if it still points to this object, so a newer
            // instance is not dropped.
            if (sInstance == this) {
                sInstance = null;
            }
        }
        mTextToSpeech.shutdown();
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    @Override
    public void onInit(int status) {
        // Only logs the status, so callers get no notice when initialization finishes or fails.
        Log.i(TAG, String.format(Locale.ROOT, "init: %d", status));
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        mTextToSpeech.shutdown();
    }

    private class SynthesisProgressListener extends UtteranceProgressListener {
        @Override
        public void onStart(String utteranceId) {
            isSpeaking = true;
            Log.d(TAG, "start TTS");
        }

        @Override
        public void onDone(String utteranceId) {
            isSpeaking = false;
            for (SynthesisListener synthesisListener : listenerSnapshot()) {
                synthesisListener.onSynthesisDone();
            }
            Log.d(TAG, "done TTS");
        }

        @Override
        public void onError(String utteranceId) {
            for (SynthesisListener synthesisListener : listenerSnapshot()) {
                // Every listener receives the generic TextToSpeech.ERROR code, with no detail of
                // what went wrong.
                synthesisListener.onSynthesisError(TextToSpeech.ERROR);
            }
            LogUtil.e(TAG, String.format(Locale.ROOT, "error: %d", TextToSpeech.ERROR));
        }
    }
}
