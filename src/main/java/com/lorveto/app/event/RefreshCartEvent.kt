/*
 * A fieldless class, so receivers get no data beyond the event type.
 */
package com.lorveto.app.event

class RefreshCartEvent
