/*
 * Empty marker interface that declares no members; BaseActivity implements it.
 */
package app.news.base

interface BaseView
