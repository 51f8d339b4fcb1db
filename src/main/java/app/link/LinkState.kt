/*
 * Maps the link sheet's layout click names onto its two actions, which implementers provide.
 */
package app.link

/**
 * The link sheet's two actions: the binding calls onLinkClick and onActionImageClick, which are
 * the sheet's agree-and-link and close.
 */
interface LinkState {

    fun onAgreeAndLinkClicked()

    fun onCloseClicked()

    fun onLinkClick() = onAgreeAndLinkClicked()

    fun onActionImageClick() = onCloseClicked()
}
