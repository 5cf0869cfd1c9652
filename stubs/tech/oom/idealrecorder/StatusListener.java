// Stand-in for IdealRecorder (tech.oom.idealrecorder.StatusListener): recording callbacks, all optional.
package tech.oom.idealrecorder;

public class StatusListener {
    public void onStartRecording() {
    }

    public void onRecordData(short[] data, int length) {
    }

    public void onVoiceVolume(int volume) {
    }

    public void onRecordError(int code, String errorMsg) {
    }

    public void onFileSaveFailed(String error) {
    }

    public void onFileSaveSuccess(String fileUri) {
    }

    public void onStopRecording() {
    }
}
