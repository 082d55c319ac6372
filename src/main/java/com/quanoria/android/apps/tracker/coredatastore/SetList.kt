package com.quanoria.android.apps.tracker.coredatastore

import app.settings.BuilderHolder
import app.settings.UserSettings

/**
 *sets a list inside userSettings.
 *
 * a generic method to set a list.
 * @param reader generic method to read the data from the list, relies on the list type
 * @param listExtractor generic method to extract the primitive list
 * @param clearer generic method to clear the list, relies on the list type
 * @param writer generic method to write the list, relies on the list type
 */
suspend fun <PrimitiveList, ListType> UserSettings.setList(
            reader: (BuilderHolder)->ListType,
            listExtractor: (ListType)->PrimitiveList,
            clearer: (BuilderHolder, ListType)->Unit,
            writer: (BuilderHolder, ListType, PrimitiveList)->Unit):UserSettings
{
    // All callbacks share this one holder, so their edits land in the builder that is built below.
    val builder = this.toBuilder()
    val holder = BuilderHolder(builder)
    val containerDSLList: ListType = reader(holder)
    val primitiveList: PrimitiveList = listExtractor(containerDSLList)
    // The list is extracted before the clearer runs, so the writer receives values read ahead of
    // the clear.
    clearer(holder, containerDSLList)
    writer(holder, containerDSLList , primitiveList)
    return builder.build()
}
