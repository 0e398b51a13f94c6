/*
 * Event carrying a flag that says whether to show or hide the empty-search stub.
 */
package com.welmevia.event

class ShowEmptySearchStubEvent(val show: Boolean)
