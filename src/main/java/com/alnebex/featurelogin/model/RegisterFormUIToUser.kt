package com.alnebex.featurelogin.model

import android.content.Context
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import app.user.data.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import forms.RegisterFormUi
import util.Preconditions

/**
 * Convertește formularul de înregistrare într-un utilizator nou, rezolvând fișierul fotografiei
 * de profil din URI-ul ales.
 */
suspend fun RegisterFormUi.toUser(context: Context): User =
    withContext(Dispatchers.IO) {
        // Built on Dispatchers.IO so fileFromUri runs off the caller's thread. Id is 0L, fields
        // the form lacks (birthday, photo URL, height, weight) stay null, and a missing gender
        // becomes NOT_SPECIFIED.
        User(
            0L,
            firstName,
            lastName,
            email,
            gender ?: Gender.NOT_SPECIFIED,
            null,
            null,
            null,
            null,
            imageUri?.let { Preconditions.fileFromUri(context, it) }?.path,
        )
    }
