/*
 * Pairs one SpO2 byte with a slice of wave points and exposes that slice through GeneralData,
 * where getDatas returns the same array reference as getPieceWaveData, without copying.
 */
package com.evvelor.lib.jalrelia.mesurement;

import com.evvelor.lib.jalrelia.element.GeneralData;

public class WaveListData implements GeneralData {
    private byte mSpo2;
    private Float[] mPieceWaveData;

    public WaveListData(byte spo2, Float[] pieceWaveData) {
        mSpo2 = spo2;
        mPieceWaveData = pieceWaveData;
    }

    public byte getSpo2() {
        return mSpo2;
    }

    public void setSpo2(byte spo2) {
        mSpo2 = spo2;
    }

    public Float[] getPieceWaveData() {
        return mPieceWaveData;
    }

    public void setPieceWaveData(Float[] pieceWaveData) {
        mPieceWaveData = pieceWaveData;
    }

    @Override
    public Float[] getDatas() {
        return mPieceWaveData;
    }
}
