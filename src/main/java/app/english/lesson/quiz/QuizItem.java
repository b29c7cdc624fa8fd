package app.english.lesson.quiz;

/**
 * One quiz question: a picture, four choices and the answer, all resource ids. The answer is the
 * string id of the right choice, so a choice is right when it equals correctIndex.
 */
public class QuizItem {
    public int imageRes;
    public int optionA;
    public int optionB;
    public int optionC;
    public int optionD;
    public int correctIndex;

    public QuizItem(int image, int choice1, int choice2, int choice3, int choice4, int answer) {
        this.imageRes = image;
        this.optionA = choice1;
        this.optionB = choice2;
        this.optionC = choice3;
        this.optionD = choice4;
        this.correctIndex = answer;
    }
}
