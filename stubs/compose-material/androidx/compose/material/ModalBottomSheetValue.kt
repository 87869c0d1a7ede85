/*
 * Stand-in for Compose Material's ModalBottomSheetValue (no registry serves compose-material): the
 * states of a modal bottom sheet.
 */
package androidx.compose.material

enum class ModalBottomSheetValue { Hidden, Expanded, HalfExpanded }
