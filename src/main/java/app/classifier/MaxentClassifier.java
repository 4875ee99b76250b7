package app.classifier;

import app.math.MathUtils;
import app.maxent.ClassifierBase;
import app.maxent.Feature;

public class MaxentClassifier extends ClassifierBase {
    public MaxentClassifier(Feature[] features, String[] labels, String[] unigramFeatures) {
        super(features, labels, unigramFeatures);
        this.type = ClassifierBase.Type.MaxentQn;
    }

    /**
     * Adds each known feature's weighted contribution into o, then turns o into probabilities in
     * place; because it adds with +=, callers pass starting scores, normally zeros.
     */
    private double[] computeSoftmaxScores(String[] features, float[] values, double[] o) {
        for(int i=0; i<features.length; ++i) {
            Feature f = getFeature(features[i]);
            // Features missing from featureMap are skipped rather than treated as errors.
            if(f == null)
                continue;
            double val = 1.;
            // Without a values array every feature counts with strength 1.
            if(values != null)
                val = values[i];
            double[] weights = f.getValues();
            int[] indices = f.getIndices();
            for(int k=0; k<indices.length; ++k) {
                int idx = indices[k];
                o[idx] += val * weights[k];
            }
        }

        // normalize with log-sum-exp to keep exp() from overflowing
        double Z = MathUtils.logSumExp(o);
        // For example, scores [0, ln 3] give Z = ln 4, so the outputs are 0.25 and 0.75.
        for(int i=0; i<labels.length; ++i) {
            o[i] = StrictMath.exp(o[i]-Z);
        }
        return o;
    }

    private Feature getFeature(String featureName) {
        return featureMap.get(featureName);
    }


    @Override
    public int getNumClasses() {
        return labels.length;
    }

    @Override
    public double[] classify(String[] features, double[] scores) {
        // The returned array is the scores argument itself, filled in place.
        return computeSoftmaxScores(features, null, scores);
    }


}
