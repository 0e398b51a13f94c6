// Stand-in for the awesome-validation library (not served): written from the app's calls, not the library itself.
package com.basgeekball.awesomevalidation;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Checks each added field's whole text against its pattern; a failing field shows its message as the EditText error. */
public class AwesomeValidation {

    private static final class Rule {
        final EditText field;
        final Pattern pattern;
        final String message;

        Rule(EditText field, Pattern pattern, String message) {
            this.field = field;
            this.pattern = pattern;
            this.message = message;
        }
    }

    private final List<Rule> rules = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(EditText field, String regex, String errorMessage) {
        rules.add(new Rule(field, Pattern.compile(regex), errorMessage));
    }

    public boolean validate() {
        boolean valid = true;
        EditText firstFailed = null;
        for (Rule rule : rules) {
            rule.field.setError(null);
        }
        for (Rule rule : rules) {
            if (!rule.pattern.matcher(rule.field.getText()).matches()) {
                if (rule.field.getError() == null) {
                    rule.field.setError(rule.message);
                }
                if (firstFailed == null) {
                    firstFailed = rule.field;
                }
                valid = false;
            }
        }
        if (firstFailed != null) {
            firstFailed.requestFocus();
        }
        return valid;
    }

    public void clear() {
        for (Rule rule : rules) {
            rule.field.setError(null);
        }
        rules.clear();
    }
}
