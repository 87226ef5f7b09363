package ua.lormelor.lormelor.viewmodels

import ua.lormelor.common.models.PaymentCard

/**
 * Orders payment cards so active ones come first: an active card maps to key false, which sorts
 * before true.
 */
class PaymentCardComparator : Comparator<PaymentCard?> {
    override fun compare(cardL: PaymentCard?, cardR: PaymentCard?): Int {
        return compareValues(!cardL?.active!!, !cardR?.active!!)
    }
}
