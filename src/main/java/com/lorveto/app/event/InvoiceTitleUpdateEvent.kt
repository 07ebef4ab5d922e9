/*
 * Holds a nullable titleId declared as var, so receivers may reassign it.
 */
package com.lorveto.app.event

class InvoiceTitleUpdateEvent(var titleId: String?)
