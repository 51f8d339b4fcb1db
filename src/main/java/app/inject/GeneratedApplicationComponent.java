/*
 * Application-level component hook that injects the application's own fields.
 */
package app.inject;

/**
 * BaseApplication casts the application component to this and calls injectApplication once.
 */
public interface GeneratedApplicationComponent {
  void injectApplication();
}
