/*
 * Binder handed out by MIntentIsReadyToPayService; it adds nothing to BinderStub.
 */
package com.valdano.simulator.services

import binder.BinderStub

class MIntentIsReadyToPayServiceBinder : BinderStub()
