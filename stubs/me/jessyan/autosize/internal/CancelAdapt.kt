// Stand-in for AutoSize's marker (the library is not served here): a page that implements it keeps the system density.
package me.jessyan.autosize.internal

interface CancelAdapt
