/*
 * Has no fields or methods, so only its type can carry meaning.
 */
package com.gardera.letter.letterphi.hc.model;

public class CloseQuestionPulishActivityModel {
}
