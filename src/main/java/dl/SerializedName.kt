package dl

/** Gson's SerializedName under the name the first commit's files import. */
typealias SerializedName = com.google.gson.annotations.SerializedName
