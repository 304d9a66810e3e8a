/*
 * Publishes vibration amplitudes, durations and waveform arrays as public static fields, each set
 * once in the static initializer from its own private getter. Every getter returns a fixed value
 * when VersionUtils.isP passes and null otherwise. The four waveform arrays come straight from
 * VibratorWrapper constants. Amplitudes are 100, 175 and 250 from low to high, and durations 25,
 * 50, 150 and 400 from tiny to long.
 */
package com.oplus.compat.os;

import com.oplus.compat.utils.util.VersionUtils;
import com.oplus.inner.os.VibratorWrapper;

public class VibratorNative {

    public static int lowAmplitude;
    public static int mediumAmplitude;
    public static int highAmplitude;
    public static long tinyDuration;
    public static long shortDuration;
    public static long mediumDuration;
    public static long longDuration;
    /**
     * These array fields hold the same array objects as the VibratorWrapper constants, not copies,
     * so writing an element through them changes what every user of that constant sees.
     */
    public static long[] rapidMiddleWaveformTimings;
    public static int[] rapidMiddleWaveformAmplitudes;
    public static long[] rapidStrongWaveformTimings;
    public static int[] rapidStrongWaveformAmplitudes;


    static {
        // The getters return boxed Object values, which these casts unbox into the primitive int
        // fields.
        lowAmplitude = (Integer) getLowAmplitude();
        mediumAmplitude = (Integer) getMediumAmplitude();
        highAmplitude = (Integer) getHighAmplitude();
        // Casting an Object with (long) first casts to Long and then unboxes, so the getter must
        // return a Long such as 25L; an Integer would throw ClassCastException here.
        tinyDuration = (long) getTinyDuration();
        shortDuration = (long) getShortDuration();
        mediumDuration = (long) getMediumDuration();
        longDuration = (long) getLongDuration();
        rapidMiddleWaveformTimings = (long[]) getRapidMiddleWaveformTime();
        rapidMiddleWaveformAmplitudes = (int[]) getRapidMiddleWaveformAmplitude();
        rapidStrongWaveformTimings = (long[]) getRapidStrongWaveformTime();
        rapidStrongWaveformAmplitudes = (int[]) getRapidStrongWaveformAmplitude();
    }

    /**
     * Returns a boxed Integer, matching the (Integer) cast in the static block.
     */
    private static Object getLowAmplitude() {
        if (VersionUtils.isP()) {
            return 100;
        } else {
            return null;
        }
    }

    private static Object getMediumAmplitude() {
        if (VersionUtils.isP()) {
            return 175;
        } else {
            return null;
        }
    }

    private static Object getHighAmplitude() {
        if (VersionUtils.isP()) {
            return 250;
        } else {
            return null;
        }
    }

    /**
     * The L suffix makes the literal box to Long, which the (long) cast above requires.
     */
    private static Object getTinyDuration() {
        if (VersionUtils.isP()) {
            return 25L;
        } else {
            return null;
        }
    }

    private static Object getShortDuration() {
        if (VersionUtils.isP()) {
            return 50L;
        } else {
            return null;
        }
    }

    private static Object getMediumDuration() {
        if (VersionUtils.isP()) {
            return 150L;
        } else {
            return null;
        }
    }

    private static Object getLongDuration() {
        if (VersionUtils.isP()) {
            return 400L;
        } else {
            return null;
        }
    }

    /**
     * Returns the shared VibratorWrapper array typed as Object; the static block casts it back to
     * long[].
     */
    private static Object getRapidMiddleWaveformTime() {
        if (VersionUtils.isP()) {
            return VibratorWrapper.RAPID_MIDDLE_WAVEFORM_TIME;
        } else {
            return null;
        }
    }

    private static Object getRapidMiddleWaveformAmplitude() {
        if (VersionUtils.isP()) {
            return VibratorWrapper.RAPID_MIDDLE_WAVEFORM_AMPLITUDE;
        } else {
            return null;
        }
    }

    private static Object getRapidStrongWaveformTime() {
        if (VersionUtils.isP()) {
            return VibratorWrapper.RAPID_STRONG_WAVEFORM_TIME;
        } else {
            return null;
        }
    }

    private static Object getRapidStrongWaveformAmplitude() {
        if (VersionUtils.isP()) {
            return VibratorWrapper.RAPID_STRONG_WAVEFORM_AMPLITUDE;
        } else {
            return null;
        }
    }
}
