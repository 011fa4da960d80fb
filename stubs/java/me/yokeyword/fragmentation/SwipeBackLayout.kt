/*
 * Stand-in for Fragmentation's swipe-back layout (see SupportActivity): only its edge sizes.
 */
package me.yokeyword.fragmentation

class SwipeBackLayout {
    enum class EdgeLevel { MAX, MIN, MED }
}
