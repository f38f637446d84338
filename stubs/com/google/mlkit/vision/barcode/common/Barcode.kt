// Stand-in for ML Kit's Barcode: the text that a barcode holds.
package com.google.mlkit.vision.barcode.common

/**
 * Only the raw text; ML Kit's Barcode also gives format and bounds.
 */
class Barcode internal constructor(val rawValue: String?)
