// Stands in for the maker's AI ECG analysis service (the analysis behind v1/ecg/data/ai/analyse), which
// can't be had here. A plain rule-based analysis, not an AI: it reads the wave text the app uploads
// (AIFileUtils / AppConfig.*_ECG_TXT_BUFFER: optional "F-0-01," prefix, then "rate,lead,units per mV,"
// and the samples, comma separated), finds the R peaks and gives heart rate (min / average / max per
// beat), a rhythm verdict and one event per irregular beat. LocalServer keeps the result per record.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class EcgAnalysis {

    /** The app's own code for a record too poor to read (the screens show "poor data quality" for it). */
    static final String POOR = "901";
    // the stand-in's own verdict codes
    static final String REGULAR = "100", FAST = "101", SLOW = "102", IRREGULAR = "103";

    final String code, diagnosis, suggestion;
    final int minHr, avgHr, maxHr;
    /** Irregular beats: {start sample, end sample} of the RR interval that deviates. */
    final List<int[]> events = new ArrayList<>();
    final double rate;

    private EcgAnalysis(String code, String diagnosis, String suggestion, int minHr, int avgHr, int maxHr, double rate) {
        this.code = code;
        this.diagnosis = diagnosis;
        this.suggestion = suggestion;
        this.minHr = minHr;
        this.avgHr = avgHr;
        this.maxHr = maxHr;
        this.rate = rate;
    }

    /** Analyses an uploaded wave text; null when it isn't one (no rate or no samples). */
    static EcgAnalysis of(String txt) {
        String[] t = txt.trim().split(",");
        int i = t.length > 0 && t[0].startsWith("F-") ? 1 : 0;
        if (t.length < i + 4) return null;
        double rate, unitsPerMv;
        try {
            rate = Double.parseDouble(t[i].trim());
            unitsPerMv = Double.parseDouble(t[i + 2].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (rate <= 0 || unitsPerMv <= 0) return null;
        double[] mv = new double[t.length - i - 3];
        for (int k = 0; k < mv.length; k++) {
            try {
                mv[k] = Double.parseDouble(t[i + 3 + k].trim()) / unitsPerMv;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return of(mv, rate);
    }

    static EcgAnalysis of(double[] mv, double rate) {
        if (mv.length == 0) return null;
        // baseline: the median; R peaks: local maxima above half the highest rise, at least 0.25 s apart
        double[] sorted = mv.clone();
        Arrays.sort(sorted);
        double base = sorted[sorted.length / 2];
        double top = sorted[sorted.length - 1] - base;
        List<Integer> peaks = new ArrayList<>();
        if (top >= 0.1) {
            int refractory = (int) Math.round(rate * 0.25);
            double threshold = top / 2;
            for (int k = 1; k < mv.length - 1; k++) {
                double v = mv[k] - base;
                if (v < threshold || v < mv[k - 1] - base || v < mv[k + 1] - base) continue;
                int last = peaks.isEmpty() ? -1 : peaks.get(peaks.size() - 1);
                if (last >= 0 && k - last < refractory) {
                    if (v > mv[last] - base) peaks.set(peaks.size() - 1, k);
                    continue;
                }
                peaks.add(k);
            }
        }
        if (peaks.size() < 3) {
            return new EcgAnalysis(POOR, "Poor data quality", "The signal is too weak or noisy to read. Measure again, keeping still.", 0, 0, 0, rate);
        }
        double[] rr = new double[peaks.size() - 1];
        double sum = 0;
        for (int k = 0; k < rr.length; k++) {
            rr[k] = (peaks.get(k + 1) - peaks.get(k)) / rate;
            sum += rr[k];
        }
        double mean = sum / rr.length;
        double var = 0, minRr = Double.MAX_VALUE, maxRr = 0;
        for (double x : rr) {
            var += (x - mean) * (x - mean);
            minRr = Math.min(minRr, x);
            maxRr = Math.max(maxRr, x);
        }
        double cv = Math.sqrt(var / rr.length) / mean;
        int avg = (int) Math.round(60 / mean);
        int min = (int) Math.round(60 / maxRr);
        int max = (int) Math.round(60 / minRr);
        EcgAnalysis a;
        if (cv > 0.15) a = new EcgAnalysis(IRREGULAR, "Irregular rhythm", "The beat-to-beat intervals vary a lot. Share this record with your doctor.", min, avg, max, rate);
        else if (avg > 100) a = new EcgAnalysis(FAST, "Fast heart rate", "Heart rate above 100 bpm. Rest and measure again; see a doctor if it persists.", min, avg, max, rate);
        else if (avg < 50) a = new EcgAnalysis(SLOW, "Slow heart rate", "Heart rate below 50 bpm. See a doctor if you feel dizzy or weak.", min, avg, max, rate);
        else a = new EcgAnalysis(REGULAR, "Regular rhythm", "No abnormality found in this record.", min, avg, max, rate);
        for (int k = 0; k < rr.length; k++) {
            if (Math.abs(rr[k] - mean) > 0.2 * mean) a.events.add(new int[]{peaks.get(k), peaks.get(k + 1)});
        }
        return a;
    }
}
