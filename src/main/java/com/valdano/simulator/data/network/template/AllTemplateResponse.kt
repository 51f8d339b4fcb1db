/*
 * Maps string keys to TemplateResponse values, with all behaviour inherited from HashMap.
 */
package com.valdano.simulator.data.network.template

import androidx.annotation.Keep

@Keep
class AllTemplateResponse : HashMap<String, TemplateResponse>()
