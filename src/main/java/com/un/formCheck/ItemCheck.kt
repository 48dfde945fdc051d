package com.un.formCheck

/**
 * One form field: reads its value through getter and runs the rules in the order they were added.
 */
class ItemCheck(private val getter: () -> String?) {

    private class Rule(val isOk: (String?) -> Boolean, val message: String)

    private val rules = arrayListOf<Rule>()

    fun addRule(message: String, isOk: (String?) -> Boolean): ItemCheck {
        rules.add(Rule(isOk, message))
        return this
    }

    /**
     * Message of the first rule that fails, or null when every rule passes.
     */
    fun check(): String? {
        val value = getter()
        return rules.firstOrNull { !it.isOk(value) }?.message
    }
}
