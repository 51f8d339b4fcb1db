/*
 * Maps string keys to single Template values, while AllTemplateResponse's values hold template
 * lists.
 */
package com.valdano.simulator.data.network.template

import androidx.annotation.Keep

@Keep
class ConfiguredTemplateResponse : HashMap<String, Template>()
