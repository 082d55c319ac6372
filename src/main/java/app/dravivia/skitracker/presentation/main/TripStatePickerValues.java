/*
 * Choices in a trip state picker: resume, pause, save or delete.
 */
package app.dravivia.skitracker.presentation.main;

public enum TripStatePickerValues {
    RESUME, PAUSE, SAVE, DELETE
}
