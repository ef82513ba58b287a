package navbar

import app.navbar.NavBar

/**
 * The nav bar config a host has shown.
 */
class NavBarBuilder(val navBar: NavBar)
