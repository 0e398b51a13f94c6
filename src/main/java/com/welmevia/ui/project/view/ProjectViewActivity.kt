/*
 * Hosts a project's item list: it reads the project id from its start Intent and puts a
 * ProjectItemsFragment for that id into the container. Callers should build the Intent with
 * getStartIntent or start, which write the id under KEY_PROJECT_ID. As an IProjectClientNavigator,
 * it maps going to the project list onto the back action, while the other navigation callbacks do
 * nothing.
 */
package com.welmevia.ui.project.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.common.base.Preconditions
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.project.IProjectClientNavigator

class ProjectViewActivity : BaseActivity(), IProjectClientNavigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_view)

        // Throws IllegalArgumentException when the id extra is absent, so the default of 0 below
        // never stands in for a missing extra.
        Preconditions.checkArgument(intent.hasExtra(KEY_PROJECT_ID))
        if (intent.hasExtra(KEY_PROJECT_ID)) {
            val projectInternalId = intent.getLongExtra(KEY_PROJECT_ID, 0)
            val itemsFragment = ProjectItemsFragment.newInstance(projectInternalId)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.a_pv_container, itemsFragment)
            transaction.commit()
        }
    }

    override fun updateSortingHint() {

    }

    override fun goToProjectList() {
        onBackPressed()
    }

    override fun goToProject(project: Item, transitionView: View) {}
    override fun goToClient(client: Item, transitionView: View) {}

    companion object {
        private const val KEY_PROJECT_ID = "com.welmevia.project_id"
        fun start(context: Context, projectId: Long) {
            context.startActivity(getStartIntent(context, projectId))
        }

        fun getStartIntent(context: Context, projectId: Long): Intent {
            val intent = Intent(context, ProjectViewActivity::class.java)
            intent.putExtra(KEY_PROJECT_ID, projectId)
            return intent
        }
    }
}
