// Stand-in for com.oplus.inner.os.VibratorWrapper (OPlus ROM framework wrapper, no public artifact): the "rapid"
// waveforms of the ROM's vibrator; here plain three-pulse waveforms (timings in ms, amplitudes 0-255).
package com.oplus.inner.os;

public class VibratorWrapper {

    public static final long[] RAPID_MIDDLE_WAVEFORM_TIME = {0, 30, 50, 30, 50, 30};
    public static final int[] RAPID_MIDDLE_WAVEFORM_AMPLITUDE = {0, 175, 0, 175, 0, 175};
    public static final long[] RAPID_STRONG_WAVEFORM_TIME = {0, 40, 50, 40, 50, 40};
    public static final int[] RAPID_STRONG_WAVEFORM_AMPLITUDE = {0, 250, 0, 250, 0, 250};

    private VibratorWrapper() {
    }
}
