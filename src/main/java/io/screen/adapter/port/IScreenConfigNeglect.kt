package io.screen.adapter.port

/** Marks an activity the screen adapter leaves untouched. */
interface IScreenConfigNeglect
