package art.splashy.splashy.data.models.helper;

import vk.b_2;

import xj.k_2;

/**
 * Annotation names are lowercase without the _OPTION suffix, e.g. MONTHLY_OPTION is "monthly".
 */
public enum PremiumOptionType {
    @b_2("monthly")
    @k_2("monthly")
    MONTHLY_OPTION,

    @b_2("yearly")
    @k_2("yearly")
    YEARLY_OPTION,

    @b_2("lifetime")
    @k_2("lifetime")
    LIFETIME_OPTION
}
