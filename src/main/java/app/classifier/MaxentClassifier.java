/*
 * Scores a set of feature names against stored per-feature weights and turns the summed scores
 * into one probability per outcome. Every eval overload ends in computeSoftmaxScores. That method
 * adds each known feature's weights into the outcome array, then normalises the array with a
 * softmax; features missing from the parameter map add nothing.
 */
package app.classifier;

import opennlp.tools.ml.ArrayMath;
import opennlp.tools.ml.model.AbstractModel;
import opennlp.tools.ml.model.Context;

public class MaxentClassifier extends AbstractModel {
    public MaxentClassifier(Context[] features, String[] labels, String[] unigramFeatures) {
        super(features, labels, unigramFeatures);
        this.modelType = AbstractModel.ModelType.MaxentQn;
    }

    /**
     * Accumulates into o with +=, so o must start at zero and hold at least outcomeNames.length
     * entries; o is changed in place and returned.
     */
    private double[] computeSoftmaxScores(String[] features, float[] values, double[] o) {
        for(int i=0; i<features.length; ++i) {
            Context f = getFeature(features[i]);
            if(f == null)
                continue;
            // With no values array, each feature counts once; otherwise values[i] scales feature
            // i, so values must be at least as long as features.
            double val = 1.;
            if(values != null)
                val = values[i];
            double[] weights = f.getParameters();
            int[] indices = f.getOutcomes();
            for(int k=0; k<indices.length; ++k) {
                int idx = indices[k];
                // A Context stores weights only for some outcomes; weights[k] belongs to outcome
                // indices[k].
                o[idx] += val * weights[k];
            }
        }

        // normalize with log-sum-exp to keep exp() from overflowing
        double Z = ArrayMath.logSumOfExps(o);
        for(int i=0; i<outcomeNames.length; ++i) {
            // Example: scores [0, ln 3] give Z = ln 4, so the outputs are 0.25 and 0.75.
            o[i] = StrictMath.exp(o[i]-Z);
        }
        return o;
    }

    private Context getFeature(String featureName) {
        return pmap.get(featureName);
    }


    @Override
    public int getNumOutcomes() {
        return outcomeNames.length;
    }

    @Override
    public double[] eval(String[] features, double[] scores) {
        // The caller's scores array becomes the accumulator, so it must be zeroed and sized to the
        // outcome count.
        return computeSoftmaxScores(features, null, scores);
    }

    @Override
    public double[] eval(String[] features) {
        return eval(features, new double[outcomeNames.length]);
    }

    @Override
    public double[] eval(String[] features, float[] values) {
        return computeSoftmaxScores(features, values, new double[outcomeNames.length]);
    }


}
