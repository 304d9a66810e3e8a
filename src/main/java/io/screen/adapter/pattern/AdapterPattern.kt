package io.screen.adapter.pattern

/** Which screen side the design size is measured on. */
enum class AdapterPattern {
    DESIGN_WIDTH, DESIGN_HEIGHT
}
