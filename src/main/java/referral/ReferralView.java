package referral;

import app.mvp.DataAccessor;

/**
 * Data side of the invite screen (the presenter's second type argument): the stored user whose id
 * goes into the invite link.
 */
public interface ReferralView extends DataAccessor {

}
