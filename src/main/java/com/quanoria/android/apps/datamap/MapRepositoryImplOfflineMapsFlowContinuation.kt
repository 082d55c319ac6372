package com.quanoria.android.apps.datamap
