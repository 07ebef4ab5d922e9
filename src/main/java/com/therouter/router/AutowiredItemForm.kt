package com.therouter.router

/**
 * The named-argument form in which most committed *__TheRouter__Autowired injectors build their
 * AutowiredItem, mapped onto TheRouter's own constructor (the default string is its args).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AutowiredItem(
    typeStr: String, key: String, defaultBoolValue: Boolean, defaultStringValue: String,
    className: String, realFiledName: String, required: Boolean, desc: String,
) = AutowiredItem(typeStr, key, 0, defaultStringValue, className, realFiledName, required, desc)
