/*
 * One call that moves the user to the result screen.
 */
package app.nav.results

interface ResultNavigator {
    fun navigateToResult()
}
