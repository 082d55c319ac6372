package dl

/** Gson's SerializedName under the shrinker's name that the first commit's files import. */
typealias b_2 = com.google.gson.annotations.SerializedName
