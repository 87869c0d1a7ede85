/*
 * Stand-in for Stripe's CardScanSheetResult (stripecardscan, not served): a scan's outcome, as a
 * result intent carries it.
 */
package com.stripe.android.stripecardscan.cardscan

import android.os.Parcel
import android.os.Parcelable

sealed class CardScanSheetResult : Parcelable {
    override fun describeContents() = 0

    class Completed(val pan: String) : CardScanSheetResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(0)
            dest.writeString(pan)
        }
    }

    object Canceled : CardScanSheetResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    class Failed(val error: Throwable) : CardScanSheetResult() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(2)
            dest.writeString(error.message)
        }
    }

    companion object CREATOR : Parcelable.Creator<CardScanSheetResult> {
        /**
         * Failed keeps only the message, so a parceled error comes back as a plain Exception,
         * unlike Stripe's parcelized class, which keeps its type.
         */
        override fun createFromParcel(source: Parcel): CardScanSheetResult = when (source.readInt()) {
            0 -> Completed(source.readString()!!)
            1 -> Canceled
            else -> Failed(Exception(source.readString()))
        }

        override fun newArray(size: Int) = arrayOfNulls<CardScanSheetResult>(size)
    }
}
