package pe

/** Gson's SerializedName under the shrinker's name that the first commit's files import. */
typealias c_2 = com.google.gson.annotations.SerializedName
