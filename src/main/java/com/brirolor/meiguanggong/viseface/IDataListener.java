package com.brirolor.meiguanggong.viseface;

/**
 * Receives the result of each detected preview frame. Called on the detector's worker thread.
 */
public interface IDataListener<T> {
    void onDetectorData(DetectorData<T> detectorData);
}
