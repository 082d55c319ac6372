/*
 * Bundles the settings passed to ActivitiesView: a file provider meta-data name, three
 * DataItemType lists, segment view data, allowed ActivityType values, a PremiumConfig and a
 * purchase flag. openActivities puts this object into an Intent as a Parcelable extra and starts
 * the activity. writeToParcel and SellaToConfigCreator share one fixed layout. It is a string,
 * three count-plus-names lists, the inline SegmentsViewDataUI block, the activity type names, the
 * PremiumConfig Parcelable, and the flag. Any new field must be written and read at the same
 * position.
 */
package com.fenvinia.sellato.model

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.fenvinia.premiumui.model.PremiumConfig
import com.fenvinia.tripsbusiness.model.ActivityType
import com.fenvinia.sellato.list.ActivitiesView

class SellaToConfig(
    val fileProviderMetaDataName: String,
    val previewData: List<DataItemType>,
    val summaryData: List<DataItemType>,
    val detailsData: List<DataItemType>,
    val segmentsData: SegmentsViewDataUI,
    val availableActivityTypes: List<ActivityType>,
    val premiumConfig: PremiumConfig,
    val isPurchased: Boolean
) : Parcelable {

    /**
     * The receiving side must read the extra under the same "config" key to get this object back.
     */
    fun openActivities(context: Context) {
        val intent = Intent(context, ActivitiesView::class.java)
            .apply { putExtra("config", this@SellaToConfig) }

        context.startActivity(intent)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellaToConfig) return false

        if (fileProviderMetaDataName != other.fileProviderMetaDataName) return false
        if (previewData != other.previewData) return false
        if (summaryData != other.summaryData) return false
        if (detailsData != other.detailsData) return false
        if (segmentsData != other.segmentsData) return false
        if (availableActivityTypes != other.availableActivityTypes) return false
        if (premiumConfig != other.premiumConfig) return false
        if (isPurchased != other.isPurchased) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileProviderMetaDataName.hashCode()
        result = 31 * result + previewData.hashCode()
        result = 31 * result + summaryData.hashCode()
        result = 31 * result + detailsData.hashCode()
        result = 31 * result + segmentsData.hashCode()
        result = 31 * result + availableActivityTypes.hashCode()
        result = 31 * result + premiumConfig.hashCode()
        result = 31 * result + (if (isPurchased) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SellaToConfig(fileProviderMetaDataName=$fileProviderMetaDataName, previewData=$previewData, summaryData=$summaryData, detailsData=$detailsData, segmentsData=$segmentsData, availableActivityTypes=$availableActivityTypes, premiumConfig=$premiumConfig, isPurchased=$isPurchased)"
    }

    /**
     * with(dest) lets the writes call Parcel methods directly; the block ends with writeInt, so it
     * returns Unit as the override requires.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fileProviderMetaDataName)

        writeInt(previewData.size)
        previewData.forEach { writeString(it.name) }

        writeInt(summaryData.size)
        summaryData.forEach { writeString(it.name) }

        writeInt(detailsData.size)
        detailsData.forEach { writeString(it.name) }

        // segmentsData is written inline, without a class name, so the reader must call
        // SegmentsViewDataUI.CREATOR directly at this same point.
        segmentsData.writeToParcel(dest, flags)

        writeInt(availableActivityTypes.size)
        // ActivityType values are stored by name and restored with ActivityType.valueOf, so the
        // names must match on both sides.
        availableActivityTypes.forEach { writeString(it.name) }

        // writeParcelable records the class name, which the reader resolves with this class's
        // class loader.
        writeParcelable(premiumConfig, flags)
        writeInt(if (isPurchased) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellaToConfig> = SellaToConfigCreator()

    }

    private class SellaToConfigCreator : Parcelable.Creator<SellaToConfig> {
        override fun createFromParcel(parcel: Parcel): SellaToConfig {

            // A null meta-data name in the Parcel throws at the !!.
            val metaDataName = parcel.readString()!!

            var size = parcel.readInt()
            val previewData = ArrayList<DataItemType>(size)
            (0 until size).forEach { _ ->
                previewData += DataItemType.valueOf(parcel.readString()!!)
            }

            size = parcel.readInt()
            val summaryData = ArrayList<DataItemType>(size)
            (0 until size).forEach { _ ->
                summaryData += DataItemType.valueOf(parcel.readString()!!)
            }

            size = parcel.readInt()
            val detailsData = ArrayList<DataItemType>(size)
            (0 until size).forEach { _ ->
                detailsData += DataItemType.valueOf(parcel.readString()!!)
            }

            // Consumes exactly the block that segmentsData.writeToParcel wrote, leaving the parcel
            // positioned at the activity type count.
            val segmentsData = SegmentsViewDataUI.CREATOR.createFromParcel(parcel)

            size = parcel.readInt()
            val availableActivityTypes = ArrayList<ActivityType>(size)
            (0 until size).forEach { _ ->
                availableActivityTypes += ActivityType.valueOf(parcel.readString()!!)
            }

            // The !! makes a null PremiumConfig in the parcel throw here; the next int read is the
            // purchase flag.
            val premiumConfig = parcel.readParcelable<PremiumConfig>(SellaToConfig::class.java.classLoader)!!
            val isPurchased = parcel.readInt() != 0

            return SellaToConfig(
                metaDataName, previewData, summaryData, detailsData, segmentsData,
                availableActivityTypes, premiumConfig, isPurchased
            )
        }

        override fun newArray(size: Int): Array<SellaToConfig?> {
            return arrayOfNulls(size)
        }
    }

}
