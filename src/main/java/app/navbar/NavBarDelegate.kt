package app.navbar

/**
 * Makes the nav bar view and shows a NavBar config on it.
 */
abstract class NavBarDelegate : DelegateContract.Base(NavBarDelegate::class) {
    abstract fun bind(config: NavBar)
}
